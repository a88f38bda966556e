/*
 * Carries one fixed int to EventBus subscribers, which tell events apart by it.
 */
package unnamed;

/**
 * An event posted on EventBus; code tells what happened (10002: the splash screen was skipped).
 */
public class MessageEvent {
    public final int code;

    public MessageEvent(int code) {
        this.code = code;
    }
}
