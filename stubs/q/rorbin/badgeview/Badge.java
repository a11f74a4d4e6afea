// Stand-in for the BadgeView library (q.rorbin.badgeview, not served): a badge drawn over a target view.
package q.rorbin.badgeview;

public interface Badge {
    Badge setNumber(int number);

    Badge setText(String text);

    void show();

    void hide();
}
