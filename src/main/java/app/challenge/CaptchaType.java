/*
 * Enumerates the two challenge kinds: a text captcha and a math challenge.
 */
package app.challenge;

public enum CaptchaType {
    TEXT_CAPTCHA,
    MATH_CHALLENGE
}
