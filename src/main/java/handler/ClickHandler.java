package handler;

/** An action run by ClickActionListener kind 0 (its target). */
public interface ClickHandler {
    void perform();
}
