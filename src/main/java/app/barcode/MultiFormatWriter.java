/*
 * Picks the library writer that matches the requested barcode format, then passes it the contents,
 * size and hints and returns its bit matrix. The four-argument encode forwards to the
 * five-argument one with no hints, so all choosing happens in one switch. Each call builds a new
 * writer, so this class keeps no state between calls. Formats outside the switch fail with
 * IllegalArgumentException before any encoding starts.
 */
package app.barcode;

import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;

import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.oned.CodaBarWriter;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.Code93Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.ITFWriter;
import com.google.zxing.oned.UPCAWriter;
import com.google.zxing.oned.UPCEWriter;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * This is a factory class which finds the appropriate Writer subclass for the BarcodeFormat
 * requested and encodes the barcode with the supplied contents.
 *
 */
public final class MultiFormatWriter implements Writer {

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height)
      throws WriterException {
    // Passing null leaves every encoding option to the chosen writer.
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents,
                                  BarcodeFormat format,
                                  int width,
                                  int height,
                                  Map<EncodeHintType,?> hints) throws WriterException {

    Writer writer;
    // Each case creates a fresh writer rather than reusing one, so concurrent calls share nothing
    // here.
    switch (format) {
      case AZTEC:
        writer = new AztecWriter();
        break;
      case CODABAR:
        writer = new CodaBarWriter();
        break;
      case CODE_39:
        writer = new Code39Writer();
        break;
      case CODE_93:
        writer = new Code93Writer();
        break;
      case CODE_128:
        writer = new Code128Writer();
        break;
      case DATA_MATRIX:
        writer = new DataMatrixWriter();
        break;
      case EAN_8:
        writer = new EAN8Writer();
        break;
      case EAN_13:
        writer = new EAN13Writer();
        break;
      case ITF:
        writer = new ITFWriter();
        break;
      case PDF_417:
        writer = new PDF417Writer();
        break;
      case QR_CODE:
        writer = new QRCodeWriter();
        break;
      case UPC_A:
        writer = new UPCAWriter();
        break;
      case UPC_E:
        writer = new UPCEWriter();
        break;
      // MAXICODE, RSS_14, RSS_EXPANDED and UPC_EAN_EXTENSION have no case, so they end up here
      // and throw.
      default:
        throw new IllegalArgumentException("No encoder available for format " + format);
    }
    // The format is passed on unchanged, so each writer gets the value it was chosen for; its
    // WriterException reaches the caller as is.
    return writer.encode(contents, format, width, height, hints);
  }

}
