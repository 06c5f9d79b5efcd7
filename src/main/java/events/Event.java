package events;

/**
 *  Wraps content that should be handed out only once.
 * */
public class Event<T> {

    public boolean handled;

    public final T content;

    public Event(T content) {
        this.content = content;
    }

    /**
     * The first call returns the content and later calls return null; the flag is not
     * synchronized.
     */
    public final T getContentIfNotHandled(){
        if(handled){
            return null;
        } else {
            handled = true;
            return content;
        }
    }

}
