// Stand-in for the swipe-back library's page interface (obfuscated com.f.a.a, library not identified, not served): an activity that can be swiped away.
package swipeback;

/**
 * Implemented by an activity whose window holds a {@link SwipeBackLayout}: dragging from the left
 * edge slides the page away (and finishes it) to reveal the previous page.
 */
public interface SwipeBackPage {

    /** The layout attached to this page's window. */
    SwipeBackLayout getSwipeBackLayout();

    /** The page below this one, moved along while this one is dragged; null when there is none. */
    SwipeBackPage getPreviousPage();

    /** Whether the gesture may start now. */
    boolean canSwipeBack();
}
