// Stand-in for the Doodle library's (cn.hzw.doodle, not served) selectable item interface, under the name the app's code uses.
package selection;

public interface SelectableItem {
}
