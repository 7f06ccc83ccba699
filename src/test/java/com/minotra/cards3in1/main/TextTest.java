/*
 * Exercises text handling after the phone has started once for the class: CFont wraps and cuts
 * text into lines, Resources prepares scrolling text, and GFont and Fonts measure and draw
 * strings. Text ids missing from the loaded texts come back as null.
 */
package com.minotra.cards3in1.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class TextTest
{
    @BeforeClass
    public static void start()
    {
        Phone.start();
    }

    /**
     * preprocessText returns the wrapped lines first, followed by two more entries, so the line
     * count is the size less two; "AB\nCD" gives size 4 and count 2.
     */
    private static int lines(Vector v)
    {
        return v.size() - 2;
    }

    @Test
    public void wrapsAtSpacesWithinTheWidth()
    {
        Vector v = new CFont().preprocessText("AAA BBB CCC DDD", Fonts.strWidth("AAA BBB"));
        assertEquals(2, lines(v));
        assertEquals("AAA BBB", v.elementAt(0));
        assertEquals("CCC DDD", v.elementAt(1));
    }

    @Test
    public void cutsAWordLongerThanTheWidth()
    {
        // A word wider than the limit is cut at the limit: "CDEFGHIJKL" at the width of "CDEF"
        // gives CDEF, GHIJ and KL after the short word AB.
        Vector v = new CFont().preprocessText("AB CDEFGHIJKL", Fonts.strWidth("CDEF"));
        assertEquals("AB", v.elementAt(0));
        assertEquals("CDEF", v.elementAt(1));
        assertEquals("GHIJ", v.elementAt(2));
        assertEquals("KL", v.elementAt(3));
        assertEquals(4, lines(v));
    }

    @Test
    public void startsANewLineAtALineBreakAndKeepsEmptyTextEmpty()
    {
        Vector v = new CFont().preprocessText("AB\nCD", 150);
        assertEquals(2, lines(v));
        assertEquals("CD", v.elementAt(1));
        assertEquals(0, lines(new CFont().preprocessText("", 150)));
    }

    @Test
    public void scrollingReachesTheLastLineAndNoFurther()
    {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < 12; i++)
            text.append("WORD").append(i).append('\n');
        Resources.prepareText(text.toString());
        int visible = Resources.TEXT_DIFF_Y / Fonts.iFontHeight;
        assertTrue(Resources.bScrolling);
        assertEquals(12 - visible, Resources.iEndLine);
        // the last window shows the last line
        assertEquals("WORD11", Resources.textVec.elementAt(Resources.iEndLine + visible - 1));
    }

    @Test
    public void aTextIdMissingFromTheFileGivesNull()
    {
        // getHashedString gives null for an id absent from the texts.
        assertNull(X.texts.getHashedString("NO_SUCH_TEXT"));
    }

    @Test
    public void anUnknownCharacterAdvancesByTheDefaultWidth()
    {
        Image strip = Image.createImage(30, 5);
        // A strip font with 'A' 4 wide, 'B' 6 wide, a gap of 2 and a default of 9: "AB" is 4 + 2 +
        // 6 = 12, and the unknown '-' in "A-B" takes 9, giving 23.
        GFont f = new GFont(strip, new char[] { 'A', 'B' }, new short[] { 4, 6 }, (short) 2, (short) 9);
        assertEquals(4 + 2 + 6, f.stringWidth("AB".toCharArray()));
        assertEquals(4 + 2 + 9 + 2 + 6, f.stringWidth("A-B".toCharArray()));
        // The shared font adds a gap of 1 between characters and advances FONT_DEFAULT_W for the
        // unknown '~'.
        assertEquals(Fonts.strWidth("A") + 1 + Fonts.FONT_DEFAULT_W, Fonts.strWidth("A~"));
    }

    @Test
    public void drawingLeavesTheClipAsItWas()
    {
        Image img = Image.createImage(240, 40);
        Graphics g = img.getGraphics();
        g.setClip(3, 4, 100, 20);
        // The assertions require drawStr to leave the clip rectangle exactly as it was set on the
        // line before.
        Fonts.drawStr("HELLO", 10, 10, g);
        assertEquals(3, g.getClipX());
        assertEquals(4, g.getClipY());
        assertEquals(100, g.getClipWidth());
        assertEquals(20, g.getClipHeight());
    }
}
