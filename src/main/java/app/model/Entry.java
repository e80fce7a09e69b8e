/*
 * Holds a record of five public, mutable string and count fields, assigned unchecked by the
 * constructor.
 */
package app.model;

public final class Entry {
  public String name;
  public String type;
  public String label;
  public String value;
  /**
   * Boxed, so it may hold null.
   */
  public Integer count;

  public Entry(String name, String type, String label, String value, Integer count) {
    this.name = name;
    this.type = type;
    this.label = label;
    this.value = value;
    this.count = count;
  }

  public final String getLabel() { 
    return label; 
  }
}
