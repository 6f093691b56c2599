package listen;

/**
 * An interface used in the listener and listener manager
 * classes.
 *
 */
public interface Listener {

	/**
	 * The method to call once the listener picks up the
	 * type.
	 */
	public abstract void call();
	
	/**
	 * Returns the type.
	 * 
	 * @return
	 * the type that will identify the listener to
	 * be called
	 */
	public abstract ListenerManager.ListenerType type();
}
