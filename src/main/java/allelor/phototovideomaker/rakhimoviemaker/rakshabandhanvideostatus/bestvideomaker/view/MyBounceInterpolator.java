/*
 * Maps animation time to a damped cosine that starts at 0 and settles at 1.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.view;

import android.view.animation.Interpolator;

/**
 * A bounce that overshoots and swings back, settling at 1: amplitude sets how long the swings
 * last, frequency how many there are.
 */
public class MyBounceInterpolator implements Interpolator {
    private final double amplitude;
    private final double frequency;

    public MyBounceInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // With amplitude 0.2 and frequency 20, time 1 gives 1 - e^-5·cos(20) ≈ 1 - 0.0067·0.408 ≈
        // 0.997.
        return (float) (1 - Math.exp(-time / amplitude) * Math.cos(frequency * time));
    }
}
