package com.minotra.cards3in1.main;

import javax.microedition.lcdui.Graphics;

/**
 * A screen that MainCanvas runs: it gets every update tick, paint and input event while it is the
 * active screen.
 */
public interface IScreen
{
    int getActualMode();

    String getActualModeName();

    void invokeGameMenu();

    void update(long tick);

    void paint(Graphics g);

    void keyPressed(int keyCode);

    void keyReleased(int keyCode);

    void pointerPressed(int x, int y);

    void pointerReleased(int x, int y);

    void pointerDragged(int x, int y);
}
