/*
 * Provides localized strings. getString scans the binary resource named by STRING_BIN, which holds
 * a count followed by pairs of id and value strings, and getHashedString puts a cache in front of
 * it. Screens read text through getHashedString, so changing STRING_BIN only affects ids that have
 * not been cached yet. loadTextResource separately reads a whole resource into stringBuffer and
 * decodes it as UTF-8 with fromUTF8. getLangDir picks a language folder from the application's
 * "locale" property.
 */
package com.minotra.cards3in1.main;

import java.io.DataInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/**
 * Trieda udrziavajuca jazykove texty
 * 
 */
public class Texts
{

    private String getLangDir()
    {
        String strDefaultLanguage = X.singleton.getAppProperty("locale");
        boolean bSupported = false;
        // A locale is supported when it begins with one of six two-letter codes.
        bSupported |= strDefaultLanguage.startsWith("de");
        bSupported |= strDefaultLanguage.startsWith("en");
        bSupported |= strDefaultLanguage.startsWith("es");
        bSupported |= strDefaultLanguage.startsWith("fr");
        bSupported |= strDefaultLanguage.startsWith("it");
        bSupported |= strDefaultLanguage.startsWith("pt");
        // A locale of "de-DE" gives "/assets/lang/de/". Any unsupported locale falls back to
        // English.
        return (bSupported
                ? ("/assets/lang/" + strDefaultLanguage.substring(0, 2) + "/")
                : "/assets/lang/en/");
    }

    public StringBuffer stringBuffer;
    /**
     * Resource name read by getString. ScreenSplash replaces it with the chosen language's file
     * path.
     */
    public static String STRING_BIN = "text.csr";

    public Texts()
    {
        stringBuffer = new StringBuffer();
    }
    
    /**
     * Decodes one-, two- and three-byte UTF-8 sequences into chars. The output array is sized to
     * the byte count, which is always enough, and count trims it to the chars actually produced.
     */
    String fromUTF8(byte[] buf)
    {
        int len = buf.length;
        char[] chars = new char[len];
        int count = 0;
        for (int i = 0; i < len; i++)
        {
            int ch = buf[i] & 0xFF;
            if (ch < 0x80)
            {
                chars[count++] = (char) ch;
            }
            else if (ch < 0xE0)
            {
                // The bytes C3 B1 give ((0x03) << 6) | 0x31 = 0xF1.
                ch = ((ch & 0x1F) << 6) | (buf[++i] & 0x3F);
                chars[count++] = (char) ch;
            }
            else
            {
                // A lead byte of 0xE0 or higher takes three bytes: 4 bits from the lead byte and 6
                // from each of the next two.
                ch =
                        ((ch & 0xF) << 12)
                                | (((buf[++i] & 0x3F) << 6))
                                | (buf[++i] & 0x3F);
                // skip the byte order mark
                if (ch != 0xFEFF)
                    chars[count++] = (char) ch;
            }
        }
        return new String(chars, 0, count);
    }

    final boolean loadTextResource(final String resName)
    {
        System.out.println("loadTextResource() - in");
        boolean success = false;
        InputStream input = null;
        InputStreamReader isr = null;

        // Cleared first so each load replaces the earlier text rather than adding to it.
        stringBuffer.setLength(0);
        try
        {
            input = this.getClass().getResourceAsStream(resName);
            isr = new InputStreamReader(input);
            int ch = isr.read();
            while (ch != -1)
            {
                stringBuffer.append((char) ch);
                ch = isr.read();
            }
            success = true;

            System.gc();

        }
        catch (Throwable t)
        {
            System.out.println("loadTextResource exception : " + t.toString());
        }
        finally
        {
            if (input != null)
            {
                try
                {
                    input.close();
                }
                catch (Throwable t)
                {
                }
            }
        }

        // The chars that were read are turned back into bytes and decoded again as UTF-8, and the
        // result replaces the buffer's contents.
        String tmpString = fromUTF8(stringBuffer.toString().getBytes());
        stringBuffer.setLength(0);
        stringBuffer.append(tmpString);

        System.gc();

        System.out.println("loadTextResource() - out");
        return success;
    }

    /**
     * Reopens and scans the resource from the start on every call, so a lookup costs time in
     * proportion to the id's position in the file.
     */
    final String getString(String id)
    {
        InputStream input = null;
        try
        {
            input = getClass().getResourceAsStream(STRING_BIN);
            DataInputStream dis = new DataInputStream(input);
            // The file starts with the number of pairs. Each pair is read in full before its id is
            // compared, which keeps the stream aligned for the next pair.
            for (int numStrings = dis.readInt(); numStrings > 0; numStrings--)
            {
                String itemid = dis.readUTF(), value = dis.readUTF();
                if (itemid.equals(id))
                {
                    // Surrounding whitespace is removed from the stored value.
                    return value.trim();
                }
            }
        }
        catch (Throwable e)
        {
            System.out.println("ERROR executing getString: " + e.toString());
        }
        finally
        {
            if (input != null)
            {
                try
                {
                    input.close();
                }
                catch (Throwable t)
                {
                }
            }
        }
        System.out.println("WARNING getString(" + id + ") returns null!");
        // Reached when the id is absent or the resource could not be read.
        return null;
    }
    final Hashtable hashedStrings = new Hashtable();

    public final String getHashedString(String word)
    {
        if (hashedStrings.containsKey(word))
            return (String) hashedStrings.get(word);
        else
        {
            String newString = getString(word);
            // A null result is not cached, so a missing id is searched for again on every call.
            if (newString != null)
                hashedStrings.put(word, newString);
            return newString;
        }
    }
}
