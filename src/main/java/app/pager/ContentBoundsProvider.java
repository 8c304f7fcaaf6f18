/*
 * Page transition callback that also reports its content edges as int coordinates.
 */
package app.pager;

public interface ContentBoundsProvider extends PageTransitionCallback {

    int getContentTop();

    int getContentLeft();

    int getContentRight();

    int getContentBottom();

}
