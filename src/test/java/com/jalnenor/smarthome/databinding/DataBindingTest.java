/*
 * Checks the generated view binding classes under Robolectric. One test inflates each listed
 * binding through a single themed inflater. It then reads every public instance field by
 * reflection and requires it to be a non-null view inside the tree under getRoot(), with at least
 * one field being the root itself. The second test detaches one view from an inflated layout and
 * rebinds the same root, expecting bind() to throw a NullPointerException that names the missing
 * id.
 */
package com.jalnenor.smarthome.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ContextThemeWrapper;

import androidx.viewbinding.ViewBinding;

import com.jalnenor.smarthome.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
  /**
   * The theme wrapper gives inflation the app theme. inflate(inflater) is given no parent, so each
   * root comes back detached, as the first test asserts.
   */
  private final LayoutInflater inflater = LayoutInflater.from(
      new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

  @Test
  public void everyBindingInflatesItsLayoutAndBindsEveryField() throws Exception {
    ViewBinding[] bindings = {
        Ui22ContactSupportBinding.inflate(inflater),
        UiAboutBinding.inflate(inflater),
        UiAuthenticationBinding.inflate(inflater),
        UiV4SetupWifiBinding.inflate(inflater),
        UiV4ThingsDetailsBinding.inflate(inflater),
        V5AlertsDetailsBinding.inflate(inflater),
        V5BandwidthTestBinding.inflate(inflater),
        V5BrightnessBinding.inflate(inflater),
        V5GridRowBinding.inflate(inflater),
    };
    for (ViewBinding binding : bindings) {
      View root = binding.getRoot();
      // With no parent passed to inflate, the root must be unattached. The binding's class name
      // serves as the failure message.
      assertNull(binding.getClass().getSimpleName(), root.getParent());
      boolean rootField = false;
      for (Field f : binding.getClass().getFields()) {
        // Static fields are skipped so only the per-instance view references are checked.
        if (Modifier.isStatic(f.getModifiers())) continue;
        View v = (View) f.get(binding);
        assertNotNull(binding.getClass().getSimpleName() + "." + f.getName(), v);
        // This is set when some field holds the same object as getRoot(), which is what the final
        // assertion requires.
        rootField |= v == root;
        // The loop climbs parents until one is not a View (null for a detached root), so top ends
        // as the outermost view of the tree that holds v.
        View top = v;
        while (top.getParent() instanceof View) top = (View) top.getParent();
        assertSame(f.getName() + " lies under getRoot()", root, top);
      }
      assertTrue(binding.getClass().getSimpleName() + " names its root", rootField);
    }
  }

  @Test
  public void missingViewMakesBindThrowWithItsName() {
    V5BrightnessBinding binding = V5BrightnessBinding.inflate(inflater);
    ((ViewGroup) binding.slider.getParent()).removeView(binding.slider);
    try {
      V5BrightnessBinding.bind(binding.getRoot());
      fail("bind() accepted a layout without the slider");
    } catch (NullPointerException e) {
      // The exception message is expected to end with the resource name of the missing view, for
      // example "id/slider".
      assertTrue(e.getMessage(), e.getMessage().endsWith("id/slider"));
    }
  }
}
