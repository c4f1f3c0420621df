/*
 * Checks that MultiFormatWriter hands each format to a writer whose matrix has the requested size,
 * that it rejects a format with no writer, and that CachedException gives fresh instances without
 * a stack trace under tests.
 */
package app.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;

import org.junit.Test;

public class MultiFormatWriterTest {

    @Test
    public void encodesWithTheWriterOfEachFormat() throws Exception {
        BitMatrix qr = new MultiFormatWriter().encode("hello", BarcodeFormat.QR_CODE, 120, 120);
        assertEquals(120, qr.getWidth());
        assertEquals(120, qr.getHeight());
        // The five-argument form with null hints still yields the requested 200 by 80 matrix.
        BitMatrix ean = new MultiFormatWriter().encode("5901234123457", BarcodeFormat.EAN_13, 200, 80, null);
        assertEquals(200, ean.getWidth());
        assertEquals(80, ean.getHeight());
    }

    @Test
    public void formatWithoutWriterThrows() {
        assertThrows(IllegalArgumentException.class,
                () -> new MultiFormatWriter().encode("x", BarcodeFormat.MAXICODE, 10, 10));
    }

    @Test
    public void cachedExceptionIsFreshUnderTestsAndHasNoStackTrace() {
        CachedException first = CachedException.getInstance();
        // Under tests, getInstance returns a new object on each call instead of PREALLOCATED.
        assertNotSame(first, CachedException.getInstance());
        assertNotSame(CachedException.PREALLOCATED, first);
        assertEquals(0, first.getStackTrace().length);
    }
}
