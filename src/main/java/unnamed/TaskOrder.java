package unnamed;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

/**
 * Order in which queued image-load tasks run.
 */
public enum TaskOrder {
    FIFO(QueueProcessingType.FIFO),
    LIFO(QueueProcessingType.LIFO);

    public final QueueProcessingType type;

    TaskOrder(QueueProcessingType type) {
        this.type = type;
    }
}
