/*
 * Converts between bytes and standard Base64 text using the A–Z, a–z, 0–9, '+', '/' alphabet with
 * '=' padding. encode walks the input three bytes at a time and appends the four characters that
 * encodeBlock builds for each group. decode counts the trailing '=' signs, turns each group of
 * four characters into a 24-bit value through decodeChar, and writes its three bytes, cutting the
 * output short by the padding count. The class keeps no state between calls.
 */
package com.zj.utils;

public class Base64Util {
    /**
     * 对3字节数据进行Base64编码
     *
     * @param threeBytes 要进行编码的字节数组
     * @param offset     起始位置
     * @return 返回一个四字节数组
     */
    private static final char[] encodeBlock(byte[] threeBytes, int offset) {
        // 从起始位置之后剩余的字节数，大于等于2时按完整的3字节处理
        int restByte = threeBytes.length - offset - 1;
        // 保留至少6位，这是一个为了与63做与运算得到Base64码表中索引的int变量
        int pre6bits = 0;
        // 将三个字节拼到一起，高位补0，为了查Base64加密码表时得到6位二进制
        for (int i = 0; i <= (restByte >= 2 ? 2 : restByte); i++) {
            // Java bytes are signed, so the values 0x80–0xFF arrive negative; adding 256 restores
            // 128–255 before the shift, which stops sign bits from spreading into the higher
            // bytes.
            int aByte = threeBytes[offset + i];
            if (aByte < 0) {
                aByte += 256;
            }
            // Byte i lands at bit (2-i)*8: the first byte goes to bits 16–23, the second to 8–15
            // and the third to 0–7. For the single byte 'A' (0x41) this gives 0x410000.
            pre6bits += (aByte << ((2 - i) << 3));
        }

        // 当前位的字符
        char base64Char0;
        // 缓存该三字节码表索引，准备返回
        char[] base64Char = new char[4];
        // 一个字符代表6位二进制，4位将刚好是3个字节
        for (int charPos = 0; charPos < 4; charPos++) {
            // 得到base64码表索引
            int tempNum = ((pre6bits >>> (18 - (charPos * 6))));
            // 与63按位与操作，将高2位的0全部去掉
            int c = (tempNum & 0x3f);
            // For 0x410000, character 0 takes bits 18–23, which is 16, and character 1 takes bits
            // 12–17, also 16, so both are 'Q'; characters 2 and 3 come out as 0 here and become
            // '=' below, giving "QQ==".
            if (c >= 0 && c <= 25) {
                // 0-25 对应 A-Z 包括0和25，下面同理
                tempNum = c + 65;
                base64Char0 = (char) tempNum;
            } else if (c >= 26 && c <= 51) {
                // 26-51 对应 a-z    97对应a
                tempNum = new Integer(c).intValue() - 26;
                tempNum += 97;
                base64Char0 = (char) tempNum;
            } else if (c >= 52 && c <= 61) {
                // 52-61 对应 0-9    48对应0
                tempNum = new Integer(c).intValue() - 52;
                tempNum += 48;
                base64Char0 = (char) tempNum;
            } else if (c == 62) {
                // 62对应+
                base64Char0 = '+';
            } else if (c == 63) {
                // 63对应/
                base64Char0 = '/';
            } else {
                base64Char0 = '?';
            }
            base64Char[charPos] = base64Char0;
        }
        // 根据3字节最后几位进行位替换
        if (restByte <= 0) {
            base64Char[2] = '=';
        }
        if (restByte < 2) {
            base64Char[3] = '=';
        }
        return base64Char;
    }

    /**
     * Base64解码函数
     *
     * @param originalString 要解码的字符串
     * @return 解码后的字节数组
     */
    public static byte[] decode(String originalString) {
        int numPaddings = 0;
        String Cursor = originalString;
        // 末尾判为"="
        for (int i = originalString.length() - 1; originalString.charAt(i) == '='; i--) {
            numPaddings++;
        }
        // 本来Base64编码是每3个字节编码为4个字符，现在是6个bit位一字符，所以确定填充字节的数目还需要减去填充的字节
        int count = originalString.length() * 6 / 8 - numPaddings;
        byte[] decodeBytes = new byte[count];
        int c1 = 0;
        int c2 = 0;
        int c3 = 0;
        int c4 = 0;
        // 直接每4个字符向前进
        for (int i = 0; i < originalString.length(); i = i + 4) {
            int c = 0;
            // 将四个字符通过base64Char转换为0-63之间的数，整型匹配一个二进制位数为6位，
            // 每6个bit位为一个数，4字符正好是3字节，直接按照字节填入解码后的位置
            c1 = decodeChar(Cursor.charAt(i));
            c2 = decodeChar(Cursor.charAt(i + 1));
            c3 = decodeChar(Cursor.charAt(i + 2));
            c4 = decodeChar(Cursor.charAt(i + 3));
            // Packs the four 6-bit values into one 24-bit number; '=' decodes to 0, so padding
            // adds only zero bits.
            c = (c1 << 18) + (c2 << 12) + (c3 << 6) + c4;
            for (int j = 0; j < 3; j++) {
                // Stopping when the array is full drops the zero bytes that padded positions
                // produce in the last group.
                if (i / 4 * 3 + j >= decodeBytes.length) {
                    break;
                }
                // j = 0, 1 and 2 take bits 16–23, 8–15 and 0–7; i/4*3 is where this four-character
                // group's bytes start in the output.
                decodeBytes[i / 4 * 3 + j] = (byte) ((c >> (16 - j * 8)) & 0x00ff);
            }
        }
        return decodeBytes;
    }

    /**
     * 返回根据Base64加密规则得到的字符串
     *
     * @param b 要进行编码的字节数组
     * @return 返回编码后的字符串
     */
    public static String encode(byte[] b) {
        // An empty array skips the loop and yields an empty string; a last group shorter than
        // three bytes is padded by encodeBlock.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < b.length; i = i + 3) {
            // 一循环一组3字节的编码
            char[] encodeChar = encodeBlock(b, i);
            stringBuffer.append(encodeChar);
        }
        return stringBuffer.toString();
    }

    /**
     * 返回字符对应的64位的转换表中的数字
     *
     * @param c 要转换的字符
     * @return 返回字符对应的64位的转换表中的数字
     */
    private static int decodeChar(char c) {
        int tempNum = 0;
        // 当c为大写字母时,减65为0-25
        if (c >= 'A' && c <= 'Z') {
            tempNum = c - 65;
        } else {
            // 当c为小写字母时,减97+26为26-51
            if (c >= 'a' && c <= 'z') {
                tempNum = c - 97 + 26;
            } else {
                // 当c为数字时,减48+52为52-61
                if (c >= '0' && c <= '9') {
                    tempNum = c - 48 + 52;
                } else {
                    // 当c为加号时为62
                    if (c == '+') {
                        tempNum = 62;
                    } else {
                        // 当c为斜杠时为63
                        if (c == '/') {
                            tempNum = 63;
                        } else {
                            // 当c为'='时,返回的值为0
                            if (c == '=') {
                                tempNum = 0;
                            } else {
                                // -1 marks any character outside the alphabet and '='.
                                tempNum = -1;
                            }
                        }
                    }
                }
            }
        }
        return tempNum;
    }

}
