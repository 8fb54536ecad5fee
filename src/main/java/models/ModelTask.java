/*
 * One constant. As an enum, it keys ModelRunner's EnumMap of models.
 */
package models;

/**
 * The tasks of the on-device models: MTML_INTEGRITY_DETECT classifies a text's integrity.
 */
public enum ModelTask {
    MTML_INTEGRITY_DETECT
}
