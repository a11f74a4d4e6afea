package reflect;

/** Makes an object from what it holds, or throws when it can't. */
public interface ObjectFactory {
    Object rejectTarget();
}
