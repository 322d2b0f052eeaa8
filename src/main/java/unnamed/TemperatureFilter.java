package unnamed;

// SKELETON: replace with the real filter.
public class TemperatureFilter extends PassThroughFilter {
    public void setTemperature(float value) {
    }
}
