/*
 * Checks the storage codec and the time formatting helpers.
 */
package shared.project.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UtilsTest
{
	@Test
	public void storageCodecIsPaddedBase64OfZlib() throws Exception
	{
		String text = "{\"profile\":{\"locale\":\"ru\",\"name\":\"Алиса\"}}";
		String encoded = Base64.encodeString(text);
		// Standard padded Base64: only its alphabet, and a length that is a multiple of 4.
		assertTrue(encoded, encoded.matches("[A-Za-z0-9+/]+={0,2}") && encoded.length() % 4 == 0);
		java.util.zip.Inflater inflater = new java.util.zip.Inflater();
		inflater.setInput(java.util.Base64.getDecoder().decode(encoded));
		byte[] raw = new byte[1024];
		byte[] bytes = text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
		// Inflating the decoded bytes must give the UTF-8 text, so the codec is zlib under Base64.
		assertArrayEquals(bytes, java.util.Arrays.copyOf(raw, inflater.inflate(raw)));
		assertEquals(text, Base64.decodeString(encoded));
	}
	
	@Test
	public void timeText()
	{
		// UTC keeps the output independent of the machine's zone, and 3723000 ms is 1 h 2 min 3 s
		// into day 01.
		java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("UTC"));
		assertEquals("01 01:02:03", TimeUtils.timeToStringShort(3723000));
		assertEquals("1970-01-01 01:02:03", TimeUtils.timeToString(3723000));
		// getCurrentTime must be within 1000 ms of the system clock.
		assertEquals(System.currentTimeMillis(), TimeUtils.getCurrentTime(), 1000);
	}
	
}
