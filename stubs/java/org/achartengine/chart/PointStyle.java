// Small replacement of the chart library (not served by any registry): how a series marks its points.
package org.achartengine.chart;

public enum PointStyle {
    CIRCLE
}
