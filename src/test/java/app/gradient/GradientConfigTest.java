package app.gradient;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.gradient.style.GradientShape;

/**
 * GradientConfig: the second and third shapes keep their own type, every other shape gets type 0.
 */
public class GradientConfigTest {

    @Test
    public void onlySecondAndThirdShapesKeepTheirType() {
        assertEquals(1, new GradientConfig(GradientShape.OVAL).getConfig().getType());
        assertEquals(2, new GradientConfig(GradientShape.LINE).getConfig().getType());
        assertEquals(0, new GradientConfig(GradientShape.RING).getConfig().getType());
    }
}
