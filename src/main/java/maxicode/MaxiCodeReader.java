/*
 * Decodes a MaxiCode symbol from an already-isolated image. The hints must request a pure barcode;
 * otherwise decoding fails at once. The set pixels' bounding box is sampled into a 30×33 module
 * grid, and the modules are mapped through a bit table into 144 six-bit codewords. Reed-Solomon
 * correction is applied to the primary codewords and then to the rest. The mode read from the
 * first codeword selects how the postcode, country, service and message are assembled into the
 * Result.
 */
package maxicode;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import support.CodeWordDecoder;

import java.text.DecimalFormat;
import java.util.Map;

import barcode.BarcodeFormat;
import barcode.DecodeHintType;
import barcode.Reader;
import barcode.Result;
import barcode.ResultMetadataType;
import barcode.ResultPoint;

import matrix.BitMatrix;
import correction.ReedSolomonDecoder;
import bitmap.BinaryBitmap;
import utils.TextInputUtils;

/**
 * This implementation can detect and decode a MaxiCode in an image.
 */
public final class MaxiCodeReader implements Reader{

  private static final int MATRIX_WIDTH = 30;
  private static final int MATRIX_HEIGHT = 33;
  /**
   * Shared empty array, so results report no corner points.
   */
  public static final ResultPoint[] NO_POINTS = new ResultPoint[0];

  public final ReedSolomonDecoder decoder;

  /**
   * Creates an instance of the MaxiCode reader.
   */
  public MaxiCodeReader() {
    decoder = new ReedSolomonDecoder(7);
  }

  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, FormatException {
    return decode(image, null);
  }

  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints) throws NotFoundException, FormatException {
    // Only pure barcodes are supported
    if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
      // Without PURE_BARCODE no locating is attempted, and the image is rejected.
      throw NotFoundException.INSTANCE;
    }
    BitMatrix matrix = image.getBlackMatrix();

    // Bounding box of all set pixels
    int left = matrix.width;
    int top = matrix.height;
    int right = -1;
    int bottom = -1;
    // Scans packed 32-bit words, skipping zero words. A word at index x32 covers pixel columns
    // from x32×32 to x32×32+31.
    for (int y = 0; y < matrix.height; y++) {
      for (int x32 = 0; x32 < matrix.rowSize; x32++) {
        int theBits = matrix.bits[matrix.rowSize * y + x32];
        if (theBits != 0) {
          if (y < top) {
            top = y;
          }
          if (y > bottom) {
            bottom = y;
          }
          int wordStart = x32 << 5;
          if (wordStart < left) {
            int bit;
            // Finds the lowest set bit by shifting it into the sign position. For a word 0b1000,
            // shifts by 31, 30 and 29 give zero, and the shift by 28 does not, so bit is 3.
            for (bit = 0; theBits << 31 - bit == 0; bit++) {}
            int candidate = bit + wordStart;
            if (candidate < left) {
              left = candidate;
            }
          }
          if (wordStart + 31 > right) {
            int bit;
            // Finds the highest set bit; for 0b1000 the loop stops at bit 3, giving column
            // wordStart+3.
            for (bit = 31; theBits >>> bit == 0; bit--) {}
            int candidate = wordStart + bit;
            if (candidate > right) {
              right = candidate;
            }
          }
        }
      }
    }
    int[] enclosingRectangle;
    // If no pixel was set, right stays -1 below left, and the image is rejected.
    if (right >= left && bottom >= top) {
      enclosingRectangle = new int[]{left, top, right - left + 1, bottom - top + 1};
    } else {
      enclosingRectangle = null;
    }
    if (enclosingRectangle == null) {
      throw NotFoundException.INSTANCE;
    }

    // 30 modules fit in one int, so ws is 1 word per row.
    int ws = (MATRIX_WIDTH + 31) / 32;
    int[] bits = new int[ws * MATRIX_HEIGHT];
    for (int y = 0; y < MATRIX_HEIGHT; y++) {
      // Samples the vertical centre of each module row. For a box 66 pixels high, row 0 reads
      // (33+0)/33 = 1 and row 1 reads (33+66)/33 = 3, both offset by the box top.
      int yy = (enclosingRectangle[3] / 2 + y * enclosingRectangle[3]) / MATRIX_HEIGHT + enclosingRectangle[1];
      for (int x = 0; x < MATRIX_WIDTH; x++) {
        // Odd rows are shifted by half a module
        int xx = ((y & 1) * enclosingRectangle[2] / 2 + enclosingRectangle[2] / 2 + x * enclosingRectangle[2]) / MATRIX_WIDTH + enclosingRectangle[0];
        if (matrix.get(xx, yy)) {
          int index = x / 32 + y * ws;
          bits[index] = 1 << (x & 0x1F) | bits[index];
        }
      }
    }

    // Map each set module to its bit in the codewords
    byte[] codewords = new byte[144];
    for (int y = 0; y < MATRIX_HEIGHT; y++) {
      int[] bitnrRow = TextInputUtils.bitNumbers[y];
      for (int x = 0; x < MATRIX_WIDTH; x++) {
        int bit = bitnrRow[x];
        if (bit >= 0 && ((bits[x / 32 + y * ws] >>> (x & 0x1F)) & 1) != 0) {
          // Bit numbers count from the top of each codeword: bit 0 sets 1<<5 in codeword 0, and
          // bit 7 sets 1<<4 in codeword 1. Negative table entries are modules that carry no data.
          codewords[bit / 6] = (byte) ((byte) (1 << 5 - bit % 6) | codewords[bit / 6]);
        }
      }
    }

    // The primary codewords are corrected first, because the mode in codeword 0 decides how the
    // rest are corrected.
    decoder.correctErrors(codewords, 0, 10, 10, 0);
    int mode = codewords[0] & 0x0F;
    byte[] result;
    switch (mode) {
    case 2:
    case 3:
    case 4:
      // Both secondary layouts cover codewords 20 to 143: 84+40 and 68+56 each total 124. Any mode
      // other than 2 to 5 fails.
      decoder.correctErrors(codewords, 20, 84, 40, 1);
      decoder.correctErrors(codewords, 20, 84, 40, 2);
      result = new byte[94];
      break;
    case 5:
      decoder.correctErrors(codewords, 20, 68, 56, 1);
      decoder.correctErrors(codewords, 20, 68, 56, 2);
      result = new byte[78];
      break;
    default:
      throw FormatException.getFormatInstance();
    }

    System.arraycopy(codewords, 0, result, 0, 10);
    // The result keeps the 10 primary data codewords, then skips codewords 10 to 19 and appends
    // the secondary data, giving 94 or 78 bytes.
    System.arraycopy(codewords, 20, result, 10, result.length - 10);

    StringBuilder resultString = new StringBuilder(144);

    switch(mode) {
      case 2:
      case 3:
        String postcode;
        if (mode == 2) {
          int pc = CodeWordDecoder.getInt(result,
              new byte[]{33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22, 23, 24, 13, 14, 15, 16,
              17, 18, 7, 8, 9, 10, 11, 12, 1, 2});
          int pcLength = CodeWordDecoder.getInt(result, new byte[]{39, 40, 41, 42, 31, 32});
          // Lengths above 10 would exceed the ten-zero pattern used for padding.
          if (pcLength > 10) {
            throw FormatException.getFormatInstance();
          }
          DecimalFormat threeDigits = new DecimalFormat("0000000000".substring(0, pcLength));
          // Zero-pads the numeric postcode to its encoded length.
          postcode = threeDigits.format(pc);
        } else {
          char[] chars = new char[6];
          String[] sets = CodeWordDecoder.charSets;
          // Each character is a 6-bit index into the first character set, gathered from the listed
          // bit positions.
          chars[0] = sets[0].charAt(CodeWordDecoder.getInt(result, new byte[]{39, 40, 41, 42, 31, 32}));
          chars[1] = sets[0].charAt(CodeWordDecoder.getInt(result, new byte[]{33, 34, 35, 36, 25, 26}));
          chars[2] = sets[0].charAt(CodeWordDecoder.getInt(result, new byte[]{27, 28, 29, 30, 19, 20}));
          chars[3] = sets[0].charAt(CodeWordDecoder.getInt(result, new byte[]{21, 22, 23, 24, 13, 14}));
          chars[4] = sets[0].charAt(CodeWordDecoder.getInt(result, new byte[]{15, 16, 17, 18, 7, 8}));
          chars[5] = sets[0].charAt(CodeWordDecoder.getInt(result, new byte[]{9, 10, 11, 12, 1, 2}));
          postcode = String.valueOf(chars);
        }
        DecimalFormat threeDigits = new DecimalFormat("000");
        // Country and service are 10-bit numbers zero-padded to three digits.
        String country = threeDigits.format(CodeWordDecoder.getInt(result, new byte[]{53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
        String service = threeDigits.format(CodeWordDecoder.getInt(result, new byte[]{55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));
        resultString.append(CodeWordDecoder.getMessage(result, 10, 84));
        if (resultString.toString().startsWith("[)>\u001E01\u001D")) {
          // With the header prefix present, the structured fields go after its first nine
          // characters: the 7-character prefix plus the two that follow. Otherwise they open the
          // message.
          resultString.insert(9, postcode + '\u001D' + country + '\u001D' + service + '\u001D');
        } else {
          resultString.insert(0, postcode + '\u001D' + country + '\u001D' + service + '\u001D');
        }
        break;
      case 4:
        resultString.append(CodeWordDecoder.getMessage(result,1,93));
        break;
      case 5:
        resultString.append(CodeWordDecoder.getMessage(result,1,77));
        break;
    }

    // The mode number is reported as the error-correction level metadata.
    String ec_level = String.valueOf(mode);

    Result r = new Result(resultString.toString(), result, NO_POINTS, BarcodeFormat.MAXICODE);
    if (ec_level != null) {
      r.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ec_level);
    }
    return r;
  }

  @Override
  public void reset() {
    // do nothing
  }
}
