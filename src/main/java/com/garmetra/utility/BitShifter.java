package com.garmetra.utility;

public class BitShifter {
	
	/**
	 * Shifts a bit string of n bits left by shift bits, pulling the high bits of the next element
	 * into each byte; shift 0 or above 7 returns the input itself.
	 */
	public static int[] bit_array_shift_l(int[] source, int n, int shift)
	{
		int[] ret;
		int byte_len;
		int i, temp;

		if(shift == 0 || shift > 7)
			return (source);

		// n - shift + 7 미만까지는 n > 8 일때 비트이동 구현 중간에 끝이날수 잇음[n과 shift 관계에 의해서]
		byte_len = (n - shift + 7) >> 3;

		ret = new int[byte_len];

		// TODO 나중에 끝단처리 필요
		for(i = 0; i < byte_len; i++)
		{
			ret[i] = bit_align(source[i], 8 - shift, shift);

			// Borrows from source[i+1] only while it lies within the (n+7)>>3 elements
			// that hold the n bits.
			if(((n + 7) >> 3) - i > 1)
			{
				temp = bit_align(source[i + 1], shift, shift - 8);
				ret[i] = ret[i] | temp;
			}

		}

		return ret;

	}

	/**
	 * Positive shift masks the low length bits then shifts left; negative shift shifts right by
	 * -shift then masks. Result is always cut to 8 bits.
	 */
	private static int bit_align(int a, int length, int shift)
	{

		int ret, bit;

		// 하위 length 비트 mask 생성
		bit = (1 << length) - 1;

		// 비트연산의 우선순위는 쉬프트연산이 2순위로 부등호연산 보다 급하다
		// if else 상에 우선순위가 있으므로 하나로 합치려면 쉬프트가 포함되어야 함
		if(shift > 0)
		{
			ret = ((a & bit) << shift);
		}
		else
		{
			ret = (a >> (0 - shift)) & bit;
		}

		return ret & 0xff;
	}
}
