package com.minotra.cards3in1.main;

/**
 * Screen size the layout works with; MainCanvas.setVariables sets it from the canvas.
 */
public class Defines
{
    public static int WIDTH;
    public static int HEIGHT;
}
