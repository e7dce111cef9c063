/*
 * Holds typed references to the views of the item_todo_list layout, whose root is a CardView.
 * inflate creates the view tree and hands it to bind, which checks eight child ids one after
 * another. The first id it cannot find ends the checks with a NullPointerException naming that
 * resource. A binding exists only after all lookups succeed, so its fields can be used without
 * null checks. getRoot gives the card to the list or container that displays it.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class ItemTodoListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Filled by bind with the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final CardView itemCheckList;

  @NonNull
  public final AppCompatImageView ivAssign;

  @NonNull
  public final AppCompatImageView ivAst;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivEdit;

  /**
   * A ConstraintLayout nested inside the card, found by id rather than being the root.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final AppCompatCheckBox todoCheckBoxList;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTagValue;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private ItemTodoListBinding(@NonNull CardView rootView, @NonNull CardView itemCheckList,
      @NonNull AppCompatImageView ivAssign, @NonNull AppCompatImageView ivAst,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivEdit,
      @NonNull ConstraintLayout mainView, @NonNull AppCompatCheckBox todoCheckBoxList,
      @NonNull AppCompatTextView tvTag, @NonNull AppCompatTextView tvTagValue) {
    this.rootView = rootView;
    this.itemCheckList = itemCheckList;
    this.ivAssign = ivAssign;
    this.ivAst = ivAst;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.mainView = mainView;
    this.todoCheckBoxList = todoCheckBoxList;
    this.tvTag = tvTag;
    this.tvTagValue = tvTagValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment.
   */
  @NonNull
  public static ItemTodoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done on the next line, and only on
    // request.
    View root = inflater.inflate(R.layout.item_todo_list, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere too, as long as it is a CardView containing every required
   * id.
   */
  @NonNull
  public static ItemTodoListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing child view.
    int id;
    missingId: {
      // Casting first means a root of the wrong type fails with ClassCastException before any id
      // is checked.
      CardView itemCheckList = (CardView) rootView;

      id = R.id.ivAssign;
      AppCompatImageView ivAssign = ViewBindings.findChildViewById(rootView, id);
      if (ivAssign == null) {
        break missingId;
      }

      id = R.id.ivAst;
      AppCompatImageView ivAst = ViewBindings.findChildViewById(rootView, id);
      if (ivAst == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.mainView;
      ConstraintLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.todo_checkBoxList;
      AppCompatCheckBox todoCheckBoxList = ViewBindings.findChildViewById(rootView, id);
      if (todoCheckBoxList == null) {
        break missingId;
      }

      id = R.id.tvTag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTagValue;
      AppCompatTextView tvTagValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTagValue == null) {
        break missingId;
      }

      // Six of the arguments share a view type with at least one other, so their order must follow
      // the constructor exactly or fields get the wrong views.
      return new ItemTodoListBinding((CardView) rootView, itemCheckList, ivAssign, ivAst, ivDelete,
          ivEdit, mainView, todoCheckBoxList, tvTag, tvTagValue);
    }
    // id still holds the lookup that failed; if ivDelete were missing, ivAssign and ivAst would
    // have passed and the message would name R.id.ivDelete's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
