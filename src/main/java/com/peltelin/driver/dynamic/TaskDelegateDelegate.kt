package com.peltelin.driver.dynamic

/**
 * The task delegate handed to the dynamic (card) engine.
 */
class TaskDelegateDelegate
