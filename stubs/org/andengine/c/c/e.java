/* Plain stand-in for the game engine the wallpaper calls (names as the wallpaper writes them): it keeps what it is handed and draws nothing. */
package org.andengine.c.c;

/** The scene: an entity with a background. */
public class e extends org.andengine.c.a_2 {
    public a background;
    /**
     * False until set; AndEngine's scene starts with its background enabled.
     */
    public boolean backgroundOn;

    public void a(a background) {
        this.background = background;
    }

    public void a(boolean backgroundOn) {
        this.backgroundOn = backgroundOn;
    }
}
