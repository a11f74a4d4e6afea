package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The custom page size dialog's views (layout dk): width, height and name, and the unit (points, inches, else mm).
 * Its glue names the views two ways (both kept: one view each). */
public final class ScaleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;
  public final EditText firstInput;
  public final EditText secondInput;
  public final EditText thirdInput;
  public final AppCompatRadioButton otherOption;
  public final AppCompatRadioButton defaultOption;
  public final RadioGroup optionGroup;
  public final EditText widthEdit;
  public final EditText heightEdit;
  public final EditText nameEdit;
  public final AppCompatRadioButton firstRadio;
  public final AppCompatRadioButton inchRadio;
  public final AppCompatRadioButton secondRadio;
  public final AppCompatRadioButton pointRadio;

  public ScaleBinding(@NonNull ConstraintLayout rootLayout, EditText firstInput, EditText secondInput, EditText thirdInput,
      AppCompatRadioButton otherOption, AppCompatRadioButton defaultOption, RadioGroup optionGroup) {
    this.rootLayout = rootLayout;
    this.firstInput = widthEdit = firstInput;
    this.secondInput = heightEdit = secondInput;
    this.thirdInput = nameEdit = thirdInput;
    this.otherOption = firstRadio = inchRadio = otherOption;
    this.defaultOption = secondRadio = pointRadio = defaultOption;
    this.optionGroup = optionGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
