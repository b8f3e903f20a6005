/*
 * Stand-in for firmware: initialises EVENT_DETECTOR_0 and prints its unit, its channel and its
 * EXICON register.
 */
#include <stdio.h>
#include "event_detector.h"

int main(void)
{
  EVENT_DETECTOR_Init(&EVENT_DETECTOR_0);
  printf("EVENT_DETECTOR_0: unit %d, channel %u, EXICON 0x%08X\n", (int)(EVENT_DETECTOR_0.eru - ERU0),
         (unsigned)EVENT_DETECTOR_0.channel, (unsigned)EVENT_DETECTOR_0.eru->EXICON[EVENT_DETECTOR_0.channel]);
  return 0;
}
