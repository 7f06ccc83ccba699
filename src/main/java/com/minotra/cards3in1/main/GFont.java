package com.minotra.cards3in1.main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One-row bitmap font. Glyph k of chars starts in the strip at the sum of the widths before it;
 * spacing goes between glyphs, and a character the map lacks advances by w and draws nothing.
 */
public class GFont
{
    private Image strip;
    private char[] chars;
    private short[] widths;
    private int[] offsets;
    private short spacing;
    private short w;

    public GFont(Image strip, char[] chars, short[] widths, short spacing, short w)
    {
        this.strip = strip;
        this.chars = chars;
        this.widths = widths;
        this.spacing = spacing;
        this.w = w;
        offsets = new int[chars.length];
        for (int i = 1; i < chars.length; i++)
        {
            offsets[i] = offsets[i - 1] + widths[i - 1];
        }
    }

    private int indexOf(char c)
    {
        for (int i = 0; i < chars.length; i++)
        {
            if (chars[i] == c)
                return i;
        }
        return -1;
    }

    private int advance(int idx)
    {
        return idx < 0 ? w : widths[idx];
    }

    public int stringWidth(char[] s)
    {
        int width = 0;
        for (int i = 0; i < s.length; i++)
        {
            width += advance(indexOf(s[i]));
            if (i > 0)
                width += spacing;
        }
        return width;
    }

    /**
     * Draws s with its top-left at x, y; the clip is left as it was found.
     */
    public void drawString(Graphics g, char[] s, int x, int y, int anchor)
    {
        int clipX = g.getClipX(), clipY = g.getClipY();
        int clipW = g.getClipWidth(), clipH = g.getClipHeight();
        int h = strip.getHeight();
        for (int i = 0; i < s.length; i++)
        {
            int idx = indexOf(s[i]);
            if (idx >= 0)
            {
                g.setClip(clipX, clipY, clipW, clipH);
                g.clipRect(x, y, widths[idx], h);
                g.drawImage(strip, x - offsets[idx], y, Graphics.TOP | Graphics.LEFT);
            }
            x += advance(idx) + spacing;
        }
        g.setClip(clipX, clipY, clipW, clipH);
    }
}
