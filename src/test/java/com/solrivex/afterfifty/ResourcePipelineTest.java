package com.solrivex.afterfifty;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import com.solrivex.afterfifty.databinding.ItemGiftBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcePipelineTest {
    @Test
    public void bindingInflatesItsLinkedLayout() {
        ItemGiftBinding binding = ItemGiftBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        binding.nameTV.setText("rose");
        assertEquals(R.id.nameTV, binding.nameTV.getId());
        assertEquals("rose", binding.nameTV.getText().toString());
    }
}
