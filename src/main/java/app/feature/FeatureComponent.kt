package app.feature

import features.FeatureCreator

/** The feature resolver under the name the survey feature is built with (feature.FeatureResolver extends it). */
interface FeatureComponent : FeatureCreator
