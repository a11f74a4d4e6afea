/*
 * Declares no members of its own and only marks itself as a SuperTextView.c_2 implementation.
 */
package app.scan.ui;

import com.allen.library.SuperTextView;

public final class EmptyCheckListener implements SuperTextView.c_2 {

}
