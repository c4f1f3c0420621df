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
    return encode(contents, format, width, height, null);
  }

  /**
   * A new writer is built on every call, and no writer is cached between calls.
   */
  @Override
  public BitMatrix encode(String contents,
                                  BarcodeFormat format,
                                  int width,
                                  int height,
                                  Map<EncodeHintType,?> hints) throws WriterException {

    // Because the switch keys on ordinals, reordering or inserting BarcodeFormat constants changes
    // which writer each format gets.
    Writer writer;
    // The cases are the ordinals of BarcodeFormat.
    switch (format.ordinal()) {
      case 0:
        writer = new AztecWriter();
        break;
      case 1:
        writer = new CodaBarWriter();
        break;
      case 2:
        writer = new Code39Writer();
        break;
      case 3:
        writer = new Code93Writer();
        break;
      case 4:
        writer = new Code128Writer();
        break;
      case 5:
        writer = new DataMatrixWriter();
        break;
      case 6:
        writer = new EAN8Writer();
        break;
      case 7:
        writer = new EAN13Writer();
        break;
      case 8:
        writer = new ITFWriter();
        break;
      case 10:
        writer = new PDF417Writer();
        break;
      case 11:
        writer = new QRCodeWriter();
        break;
      case 14:
        writer = new UPCAWriter();
        break;
      case 15:
        writer = new UPCEWriter();
        break;
      // Ordinals 9, 12, 13 and any above 15 have no case, so those formats end up here and throw.
      default:
        throw new IllegalArgumentException("No encoder available for format " + format);
    }
    // All arguments, including format and hints, pass unchanged to the chosen writer, which does
    // the actual encoding.
    return writer.encode(contents, format, width, height, hints);
  }

}
