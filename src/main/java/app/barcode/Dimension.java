/*
 * Holds a mutable width and height with value equality, a hash built from both fields, and text
 * such as 640x480.
 */
package app.barcode;

/**
 * Simply encapsulates a width and height.
 */
public final class Dimension {

  public int width;
  public int height;

  @Override
  public boolean equals(Object other) {
    if (other instanceof Dimension) {
      Dimension d = (Dimension) other;
      return width == d.width && height == d.height;
    }
    return false;
  }

  @Override
  public int hashCode() {
    return width * 32713 + height;
  }

  @Override
  public String toString() {
    return width + "x" + height;
  }

}
