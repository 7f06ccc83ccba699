package com.minotra.cards3in1.main;

import java.io.DataInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

public class ResTexts
{

	public static String STRING_BIN = "/main/text.csr";
	public StringBuffer stringBuffer = new StringBuffer();
	final Hashtable hashedStrings = new Hashtable();

	/**
	 * Decodes only 1-, 2- and 3-byte sequences. Output never has more chars than input bytes, so
	 * cc is large enough. A sequence cut short at the end throws. Example: C3 A9 gives (0x03 << 6)
	 * | 0x29 = 0xE9.
	 */
	String fromUTF8(final byte[] bb)
	{
		int i = 0;
		final int j = bb.length;
		final char[] cc = new char[j];
		int c = 0;
		int k = 0;

		while (k < j)
		{
			c = bb[k] & 0xFF; // UTF-8 == 1/2/3 B
			if (c < 0x80)
			{
				cc[i++] = (char) c; // 1B = 0xxxxxxx
			} else if (c < 0xE0)
			{
				c = (c & 0x1F) << 6;
				c = c | (bb[++k] & 0x3F);
				cc[i++] = (char) c; // 2B = 110xxxxx [10xxxxxx]
			} else
			{
				c = (c & 0x0F) << 12;
				c = c | ((bb[++k] & 0x3F) << 6);
				c = c | (bb[++k] & 0x3F);
				// the byte order mark (EF BB BF) is skipped
				if (c != 65279)
					cc[i++] = (char) c; // 3B = 1110xxxx [10xxxxxx] [10xxxxxx]
			}
			k++;
		}
		return new String(cc, 0, i);
	}

	final boolean loadTextResource(final String resName)
	{
		boolean result = false;
		InputStream is = null;
		System.out.println("loadTextResource() - in");

		stringBuffer.setLength(0); // Clear the string buffer

		try
		{
			is = this.getClass().getResourceAsStream(resName);
			final InputStreamReader isr = new InputStreamReader(is);

			int ch;

			ch = isr.read();
			while (ch != -1)
			{
				stringBuffer.append((char) ch); // Pick max 16-bit char
				ch = isr.read();
			}

			result = true;
			System.gc();
		} catch (final Throwable t)
		{
			System.out.println("loadTextResource exception : " + t.toString());
		} finally
		{
			if (is != null)
			{
				try
				{
					is.close();
				} catch (final Throwable t)
				{
				}
			}
		}
		// Runs even after a failed load. The buffer is then empty, and the method returns false.
		final String tmpString = fromUTF8(stringBuffer.toString().getBytes());
		stringBuffer.setLength(0); // Clear the string buffer
		stringBuffer.append(tmpString);
		System.gc();
		System.out.println("loadTextResource() - out");
		return result;
	}

	/**
	 * Returns the trimmed text stored under the given key in the string resource.
	 * 
	 * @param key
	 *            : name of the text to load.
	 * @return the text, or null if it was not found
	 */

	final String getString(final String key)
	{
		int lCount;
		DataInputStream dis = null;
		String value;
		InputStream is = null;
		try
		{
			is = getClass().getResourceAsStream(STRING_BIN);
			if (is == null)
			{
				System.out.println(STRING_BIN + "not found!");
			}
			dis = new DataInputStream(is);
			value = null;
			lCount = dis.readInt();
			while (lCount > 0)
			{
				value = dis.readUTF();

				final String val = dis.readUTF();
				if (value.equals(key))
				{
					return val.trim();
				}
				lCount--;
			}
		} catch (final Throwable t)
		{

			System.out.println("ERROR executing getString: " + t.toString());
		} finally
		{

			if (is != null)
			{
				try
				{
					is.close();
				} catch (final Throwable t)
				{
				}
			}
		}
		System.out.println("WARNING getString(" + key + ") returns null!");
		return null;

	}

	/**
	 * A value found once is served from the table afterwards without rereading the resource.
	 */
	public final String getHashedString(final String s)
	{
		final String res;
		if (hashedStrings.containsKey(s))
			res = (String) hashedStrings.get(s);
		else
		{
			res = getString(s);
			if (res != null)
				hashedStrings.put(s, res);
		}
		return res;
	}

}
