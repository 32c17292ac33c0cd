package com.example.cp89.sport11;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesLinkTest {
    @Test
    public void appResourcesAreLinked() {
        assertEquals("com.example.cp89.sport11:style/AppTheme",
                RuntimeEnvironment.getApplication().getResources().getResourceName(R.style.AppTheme));
    }
}
