package com.minotra.cards3in1.main;

import java.util.Random;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Image loading for the active resolution and random numbers.
 */
public class Common
{
    private static final Random random = new Random();

    /**
     * Loads MainCanvas.strPrefix + path, for example "/240x320/fnt.png". A missing image throws an
     * unchecked exception.
     */
    public static Image createImage(String path)
    {
        try
        {
            return Image.createImage(MainCanvas.strPrefix + path);
        }
        catch (java.io.IOException e)
        {
            throw new RuntimeException(MainCanvas.strPrefix + path + ": " + e);
        }
    }

    /**
     * Cuts the image into cols x rows equal frames, numbered row by row.
     */
    public static Sprite createSprite(String path, int cols, int rows)
    {
        Image img = createImage(path);
        return new Sprite(img, img.getWidth() / cols, img.getHeight() / rows);
    }

    /**
     * Gives 0..n-1.
     */
    public static int getRandomUInt(int n)
    {
        return (random.nextInt() >>> 1) % n;
    }
}
