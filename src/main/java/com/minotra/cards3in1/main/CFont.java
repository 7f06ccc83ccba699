package com.minotra.cards3in1.main;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Wraps a text into lines of a given width and draws a window of them.
 */
public class CFont
{
    /**
     * Each line is centred on the screen when set; otherwise it starts at x.
     */
    public boolean bCentering = false;

    public void reset()
    {
        bCentering = false;
    }

    /**
     * Wraps text at spaces so that no line is wider than width, and starts a new line at each
     * '\n'. A word wider than width is cut where it fills the line. The lines are followed by two
     * empty entries that close the text, so the line count is size() - 2.
     */
    public Vector preprocessText(String text, int width)
    {
        Vector lines = new Vector();
        int start = 0;
        while (start <= text.length())
        {
            int end = text.indexOf('\n', start);
            if (end < 0)
                end = text.length();
            wrapParagraph(text.substring(start, end).trim(), width, lines);
            start = end + 1;
        }
        lines.addElement("");
        lines.addElement("");
        return lines;
    }

    private void wrapParagraph(String paragraph, int width, Vector lines)
    {
        if (paragraph.length() == 0)
        {
            return;
        }
        String line = "";
        int pos = 0;
        while (pos < paragraph.length())
        {
            int space = paragraph.indexOf(' ', pos);
            if (space < 0)
                space = paragraph.length();
            String word = paragraph.substring(pos, space);
            pos = space + 1;
            if (word.length() == 0)
                continue;
            String joined = line.length() == 0 ? word : line + " " + word;
            if (Fonts.strWidth(joined) <= width)
            {
                line = joined;
                continue;
            }
            if (line.length() > 0)
                lines.addElement(line);
            // A word that does not fit on a line of its own is cut into pieces that do.
            while (Fonts.strWidth(word) > width && word.length() > 1)
            {
                int cut = 1;
                while (cut < word.length() && Fonts.strWidth(word.substring(0, cut + 1)) <= width)
                    cut++;
                lines.addElement(word.substring(0, cut));
                word = word.substring(cut);
            }
            line = word;
        }
        if (line.length() > 0)
            lines.addElement(line);
    }

    /**
     * Draws lines from startLine down from y, one font height apart, as many as fit in diffY.
     */
    public void drawLineSeparatedText(Vector lines, int startLine, int x, int y, int diffX, int diffY, Graphics g)
    {
        int visible = diffY / Fonts.iFontHeight;
        for (int i = 0; i < visible && startLine + i < lines.size(); i++)
        {
            String line = (String) lines.elementAt(startLine + i);
            int posX = bCentering ? (Defines.WIDTH - Fonts.strWidth(line)) / 2 : x;
            Fonts.drawStr(line, posX, y + i * Fonts.iFontHeight, g);
        }
    }
}
