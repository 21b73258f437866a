/*
 * Seventeen field-less request-code constants for fragment results. Numbers derived from their
 * ordinals shift when constants are inserted or reordered.
 */
package tsou.uxuan.user.common;

/**
 * Desc: startFragment Result 的code
 */
public enum StartFragmentRequestCode {

    START_FRAGMENT_REQUEST_CODE_1,
    START_FRAGMENT_REQUEST_CODE_2,
    START_FRAGMENT_REQUEST_CODE_3,
    START_FRAGMENT_REQUEST_CODE_4,
    START_FRAGMENT_REQUEST_CODE_5,
    START_FRAGMENT_REQUEST_CODE_6,
    START_FRAGMENT_REQUEST_CODE_7,
    START_FRAGMENT_REQUEST_CODE_8,
    START_FRAGMENT_REQUEST_CODE_9,
    START_FRAGMENT_REQUEST_CODE_10,
    START_FRAGMENT_REQUEST_CODE_11,
    START_FRAGMENT_REQUEST_CODE_12,
    START_FRAGMENT_REQUEST_CODE_13,
    START_FRAGMENT_REQUEST_CODE_14,
    START_FRAGMENT_REQUEST_CODE_15,
    START_FRAGMENT_REQUEST_CODE_16,
    START_FRAGMENT_REQUEST_CODE_17
}
