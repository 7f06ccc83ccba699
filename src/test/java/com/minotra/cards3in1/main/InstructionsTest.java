package com.minotra.cards3in1.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InstructionsTest
{
    @Test
    public void theSelectedGamesTextScrollsWithinItsRangeAndF1Returns()
    {
        ScreenMenu menu = Phone.toMenu();
        // With no save, the second down skips continue and lands on instructions.
        Phone.key(15);
        Phone.key(15);
        assertEquals(menu.MENUITEM_INSTRUCTIONS, menu.iSelectedItem);
        Phone.key(12);
        assertEquals(menu.MODE_INSTRUCTIONS, menu.getActualMode());
        assertTrue(((String) Resources.textVec.elementAt(0)).startsWith("TEXAS HOLD'EM"));
        assertTrue(Resources.iEndLine > 0);
        Phone.key(9);
        assertEquals(0, Resources.iTextStartLine);
        Phone.key(15);
        assertEquals(1, Resources.iTextStartLine);
        // Presses down three more times than there are lines, to show that the bottom clamps.
        for (int i = 0; i < Resources.iEndLine + 3; i++)
            Phone.key(15);
        assertEquals(Resources.iEndLine, Resources.iTextStartLine);
        Phone.key(9);
        assertEquals(Resources.iEndLine - 1, Resources.iTextStartLine);
        Phone.key(-6);
        assertEquals(menu.MODE_MENU, menu.getActualMode());
    }
}
