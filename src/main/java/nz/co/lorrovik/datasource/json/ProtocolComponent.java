/*
 * One step of a protocol, placed in its series by seriesPosition.
 */
package nz.co.lorrovik.datasource.json;

@SuppressWarnings("unused")
public class ProtocolComponent implements Comparable<ProtocolComponent> {

    public String nameHint;
    public Integer assessmentTypeId;
    public String seriesStage;

    public Integer seriesPosition;

    @Override
    public int compareTo(ProtocolComponent o) {
        // Orders by seriesPosition ascending, so position 1 comes before 3. A null position on
        // either side throws NullPointerException.
        return seriesPosition.compareTo(o.seriesPosition);
    }
}
