/*
 * The average starts at -1 as an empty marker. The first sample becomes the average outright, and
 * later samples blend in. With weight 0.2, samples 10 and then 20 give an average of 10 and then
 * 12.
 */
package unnamed;

/**
 * An exponential moving average: each sample moves the average by the given weight.
 */
public class MovingAverage {
    public final double weight;
    public double average = -1;

    public MovingAverage(double weight) {
        this.weight = weight;
    }

    public synchronized void addSample(double sample) {
        average = average < 0 ? sample : average * (1 - weight) + sample * weight;
    }

    /** The average, or -1 before the first sample. */
    public synchronized double getAverage() {
        return average;
    }
}
