/*
 * Holds the ListenerType enum, which declares no constants.
 */
package listen;

/**
 * Names the types that a Listener answers to.
 */
public class ListenerManager {

	public enum ListenerType {
	}
}
