// Replacement of the DBFlow 4.x runtime: base of the models that custom queries fill.
package com.raizlabs.android.dbflow.structure;

public class BaseQueryModel {
}
