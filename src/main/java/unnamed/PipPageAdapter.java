package unnamed;

import com.bramerel.best.pip.PipPageActivity;

public final class PipPageAdapter extends Y {

	private int count;

	/**
	 * The page count is fixed at construction; activity is not used.
	 */
	public PipPageAdapter(PipPageActivity activity, N fm,int count) {
		super(fm);
		this.count = count;
	}

	@Override
	public E a(int position) {
		// Each call builds a new FirstStyleFragment for that position.
		return FirstStyleFragment.newInstance(position);
	}

	@Override
	public int a() {
		return count;
	}
}
