package com.didi.onehybrid.util.toggle

import com.didichuxing.apollo.sdk.Apollo

/**
 * Reads Apollo toggles and the parameters of their experiments.
 */
object ToggleUtils {

    /**
     * Status of the toggle, with false as the default.
     */
    fun getStatus(toggleKey: String?): Boolean {
        return getStatus(toggleKey, false)
    }

    /**
     * Status of the toggle, with the given default.
     */
    fun getStatus(toggleKey: String?, defaultValue: Boolean): Boolean {
        val toggle = Apollo.getToggle(toggleKey, defaultValue)
        return toggle.allow()
    }

    /**
     * True when the toggle is allowed and the experiment parameter equals [exactExperimentValue].
     */
    fun getApolloExperimentBoolean(
        toggleKey: String?, experimentKey: String?,
        defaultExperimentValue: Int, exactExperimentValue: Int
    ): Boolean {
        val apolloToggle = Apollo.getToggle(toggleKey)
        var ret = false
        if (apolloToggle.allow()) {
            // A null parameter counts as no match; a non-Int value makes the cast throw.
            val experimentValue = apolloToggle.getExperiment()
                .getParam(experimentKey, defaultExperimentValue) as Int?
            ret = experimentValue?.equals(exactExperimentValue) ?: false
        }
        return ret
    }

    /**
     * Int parameter of the experiment, or [defaultExperimentValue] when the toggle is not allowed.
     */
    fun getApolloExperimentIntValue(
        toggleKey: String?, experimentKey: String?,
        defaultExperimentValue: Int
    ): Int {
        val apolloToggle = Apollo.getToggle(toggleKey)
        var ret = defaultExperimentValue
        // When the toggle is not allowed, the experiment is never read and the default is returned
        // unchanged.
        if (apolloToggle != null && apolloToggle.allow()) {
            ret = apolloToggle.getExperiment()
                .getParam(experimentKey, defaultExperimentValue)
        }
        return ret
    }


    /**
     * String parameter of the experiment, or an empty string when the toggle is not allowed.
     */
    fun getApolloExperimentStringValue(
        toggleKey: String?, experimentKey: String?,
        defaultExperimentValue: String
    ): String {

        val apolloToggle = Apollo.getToggle(toggleKey)
        var ret = ""
        if (apolloToggle != null && apolloToggle.allow()) {
            ret = apolloToggle.getExperiment().getStringParam(experimentKey, defaultExperimentValue)
        }
        return ret
    }

    /**
     * Parameter of the toggle's experiment.
     *
     * @param toggleKey
     * @param paramKey
     * @param defaultValue
     */
    fun <T> getApolloExperimentParam(
        toggleKey: String?, paramKey: String?,
        defaultValue: T
    ): T {

        val apolloToggle = Apollo.getToggle(toggleKey)
        // Unlike the other readers, this one reads the experiment whether or not the toggle is
        // allowed.
        return apolloToggle.getExperiment().getParam(paramKey, defaultValue)

    }

    // True when the toggle is allowed and its experiment is the control group.
    fun hitControlGroup(matKey: String?): Boolean {
        val toggle = Apollo.getToggle(matKey)
        if (toggle != null && toggle.allow() && toggle.getExperiment() != null) {
            val experiment = toggle.getExperiment()
            // Only the exact group name "control_group" counts; a null group name gives false.
            return "control_group" == experiment.getGroupName()
        }
        return false
    }
}
