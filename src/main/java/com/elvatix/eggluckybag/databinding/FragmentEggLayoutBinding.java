/*
 * Abstract binding for fragment_egg_layout that exposes forty-eight views as public final fields
 * and supplies static factories. Inflation routes to ViewDataBinding.inflateInternal and binding
 * of an existing view to ViewDataBinding.bind, both keyed by the layout id. The shorter overloads
 * fill in DataBindingUtil's default component. A subclass supplies every view once through the
 * protected constructor, and the fields then hold those references for the life of the binding.
 */
package com.elvatix.eggluckybag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elvatix.eggluckybag.R;

public abstract class FragmentEggLayoutBinding extends ViewDataBinding {
  /**
   * Five btn fields come first: btnBigClick and btnSmallClick are ImageViews, while btnBigContent,
   * btnRefresh and btnSmallContent are TextViews.
   */
  @NonNull
  public final ImageView btnBigClick;

  @NonNull
  public final TextView btnBigContent;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final ImageView btnSmallClick;

  @NonNull
  public final TextView btnSmallContent;

  /**
   * Eighteen LottieAnimationViews follow, two per suffix (Anim and Anim2) for each of the nine
   * suffixes 11, 12, 13, 21, 22, 23, 31, 32 and 33.
   */
  @NonNull
  public final LottieAnimationView egg11Anim;

  @NonNull
  public final LottieAnimationView egg11Anim2;

  @NonNull
  public final LottieAnimationView egg12Anim;

  @NonNull
  public final LottieAnimationView egg12Anim2;

  @NonNull
  public final LottieAnimationView egg13Anim;

  @NonNull
  public final LottieAnimationView egg13Anim2;

  @NonNull
  public final LottieAnimationView egg21Anim;

  @NonNull
  public final LottieAnimationView egg21Anim2;

  @NonNull
  public final LottieAnimationView egg22Anim;

  @NonNull
  public final LottieAnimationView egg22Anim2;

  @NonNull
  public final LottieAnimationView egg23Anim;

  @NonNull
  public final LottieAnimationView egg23Anim2;

  @NonNull
  public final LottieAnimationView egg31Anim;

  @NonNull
  public final LottieAnimationView egg31Anim2;

  @NonNull
  public final LottieAnimationView egg32Anim;

  @NonNull
  public final LottieAnimationView egg32Anim2;

  @NonNull
  public final LottieAnimationView egg33Anim;

  @NonNull
  public final LottieAnimationView egg33Anim2;

  /**
   * Three ImageViews, eggBg1 to eggBg3.
   */
  @NonNull
  public final ImageView eggBg1;

  @NonNull
  public final ImageView eggBg2;

  @NonNull
  public final ImageView eggBg3;

  /**
   * Nine eggSeat ImageViews that use the same nine suffixes as the animation views.
   */
  @NonNull
  public final ImageView eggSeat11;

  @NonNull
  public final ImageView eggSeat12;

  @NonNull
  public final ImageView eggSeat13;

  @NonNull
  public final ImageView eggSeat21;

  @NonNull
  public final ImageView eggSeat22;

  @NonNull
  public final ImageView eggSeat23;

  @NonNull
  public final ImageView eggSeat31;

  @NonNull
  public final ImageView eggSeat32;

  @NonNull
  public final ImageView eggSeat33;

  /**
   * Six img ImageViews, imgBigCoin through imgMore, in alphabetical order.
   */
  @NonNull
  public final ImageView imgBigCoin;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final ImageView imgEggTip;

  @NonNull
  public final ImageView imgFuCoin;

  @NonNull
  public final ImageView imgGoldCoin;

  @NonNull
  public final ImageView imgMore;

  /**
   * The only RecyclerView in the binding; any adapter for it is attached outside this class.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ImageView topBg;

  /**
   * Five TextViews close the list, txEggTip through txTip; txEggTip sorts before txEggTipNum
   * because it is its prefix.
   */
  @NonNull
  public final TextView txEggTip;

  @NonNull
  public final TextView txEggTipNum;

  @NonNull
  public final TextView txFuCoin;

  @NonNull
  public final TextView txGoldCoin;

  @NonNull
  public final TextView txTip;

  /**
   * Takes forty-eight views after the three base arguments, ordered alphabetically by field name,
   * so egg11Anim precedes egg11Anim2 and eggBg3 precedes eggSeat11. Many neighbouring parameters
   * share a type, such as the eighteen LottieAnimationViews and the nine eggSeat images, so a
   * caller that swaps two of them still compiles but exposes the wrong view.
   */
  protected FragmentEggLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBigClick, TextView btnBigContent, TextView btnRefresh, ImageView btnSmallClick,
      TextView btnSmallContent, LottieAnimationView egg11Anim, LottieAnimationView egg11Anim2,
      LottieAnimationView egg12Anim, LottieAnimationView egg12Anim2, LottieAnimationView egg13Anim,
      LottieAnimationView egg13Anim2, LottieAnimationView egg21Anim, LottieAnimationView egg21Anim2,
      LottieAnimationView egg22Anim, LottieAnimationView egg22Anim2, LottieAnimationView egg23Anim,
      LottieAnimationView egg23Anim2, LottieAnimationView egg31Anim, LottieAnimationView egg31Anim2,
      LottieAnimationView egg32Anim, LottieAnimationView egg32Anim2, LottieAnimationView egg33Anim,
      LottieAnimationView egg33Anim2, ImageView eggBg1, ImageView eggBg2, ImageView eggBg3,
      ImageView eggSeat11, ImageView eggSeat12, ImageView eggSeat13, ImageView eggSeat21,
      ImageView eggSeat22, ImageView eggSeat23, ImageView eggSeat31, ImageView eggSeat32,
      ImageView eggSeat33, ImageView imgBigCoin, ImageView imgCoin, ImageView imgEggTip,
      ImageView imgFuCoin, ImageView imgGoldCoin, ImageView imgMore, RecyclerView recyclerview,
      ImageView topBg, TextView txEggTip, TextView txEggTipNum, TextView txFuCoin,
      TextView txGoldCoin, TextView txTip) {
    // The base class sizes its observable-field tracking from _localFieldCount before the fields
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBigClick = btnBigClick;
    this.btnBigContent = btnBigContent;
    this.btnRefresh = btnRefresh;
    this.btnSmallClick = btnSmallClick;
    this.btnSmallContent = btnSmallContent;
    this.egg11Anim = egg11Anim;
    this.egg11Anim2 = egg11Anim2;
    this.egg12Anim = egg12Anim;
    this.egg12Anim2 = egg12Anim2;
    this.egg13Anim = egg13Anim;
    this.egg13Anim2 = egg13Anim2;
    this.egg21Anim = egg21Anim;
    this.egg21Anim2 = egg21Anim2;
    this.egg22Anim = egg22Anim;
    this.egg22Anim2 = egg22Anim2;
    this.egg23Anim = egg23Anim;
    this.egg23Anim2 = egg23Anim2;
    this.egg31Anim = egg31Anim;
    this.egg31Anim2 = egg31Anim2;
    this.egg32Anim = egg32Anim;
    this.egg32Anim2 = egg32Anim2;
    this.egg33Anim = egg33Anim;
    this.egg33Anim2 = egg33Anim2;
    this.eggBg1 = eggBg1;
    this.eggBg2 = eggBg2;
    this.eggBg3 = eggBg3;
    this.eggSeat11 = eggSeat11;
    this.eggSeat12 = eggSeat12;
    this.eggSeat13 = eggSeat13;
    this.eggSeat21 = eggSeat21;
    this.eggSeat22 = eggSeat22;
    this.eggSeat23 = eggSeat23;
    this.eggSeat31 = eggSeat31;
    this.eggSeat32 = eggSeat32;
    this.eggSeat33 = eggSeat33;
    this.imgBigCoin = imgBigCoin;
    this.imgCoin = imgCoin;
    this.imgEggTip = imgEggTip;
    this.imgFuCoin = imgFuCoin;
    this.imgGoldCoin = imgGoldCoin;
    this.imgMore = imgMore;
    this.recyclerview = recyclerview;
    this.topBg = topBg;
    this.txEggTip = txEggTip;
    this.txEggTipNum = txEggTipNum;
    this.txFuCoin = txFuCoin;
    this.txGoldCoin = txGoldCoin;
    this.txTip = txTip;
  }

  @NonNull
  public static FragmentEggLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, passing DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEggLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the returned root carries no parent layout params and is not
    // attached anywhere.
    return ViewDataBinding.<FragmentEggLayoutBinding>inflateInternal(inflater, R.layout.fragment_egg_layout, null, false, component);
  }

  @NonNull
  public static FragmentEggLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the tree is added to root
    // or root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEggLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, and the layout id tells the data binding runtime which
    // binding to create.
    return ViewDataBinding.<FragmentEggLayoutBinding>inflateInternal(inflater, R.layout.fragment_egg_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEggLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEggLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of this layout; the runtime's result is cast to this
    // type.
    return (FragmentEggLayoutBinding)bind(component, view, R.layout.fragment_egg_layout);
  }
}
