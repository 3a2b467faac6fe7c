package com.veltavik.billing

/**
 * Indicates that a purchase is already in progress.
 */
public class PurchaseInProgressException : IllegalStateException()
