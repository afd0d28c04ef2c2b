/*
 * Mutable tree node with public count, bounds, child links and fragment value.
 */
package unnamed;

import java.util.ArrayList;

public class Node {
    public int count;
    public int left;
    public int right,top,bottom;
    public ArrayList children;
    public BaseFragment value;
    public Node child;
    Node parent;


}
