package holder;

/** A {@link ThreadLocal} whose initial value is {@code 0L}. */
public final class LongThreadLocal extends ThreadLocal {

  /**
   * Each thread starts at 0L, boxed as a Long.
   */
  @Override
  public final Object initialValue() {
    return 0L;
  }
}
